package org.torrodex.operator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * An implementation receives a scope, an id and a spec, and returns the construct built for that
 * resource.
 */
@Jsii(module = $Module.class, fqn = "torrodex-operator.ICustomResourceProviderHandler")
@Jsii.Proxy(ICustomResourceProviderHandler.Jsii$Proxy.class)
public interface ICustomResourceProviderHandler extends JsiiSerializable {

    /**
     * A synthesizer function which is invoked for a custom resource instance with its spec and returns the construct representing it.
     */
    @NotNull
    public Construct apply(@NotNull final Construct scope, @NotNull final String id, @NotNull final Object spec);

    /**
     * A proxy class which represents a concrete javascript instance of this type.
     */
    final class Jsii$Proxy extends JsiiObject implements ICustomResourceProviderHandler.Jsii$Default {
        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            // The proxy holds only the object reference. apply is inherited from Jsii$Default and
            // is forwarded through the kernel on every call.
            super(objRef);
        }
    }

    /**
     * Default implementation which forwards calls to the javascript instance.
     */
    interface Jsii$Default extends ICustomResourceProviderHandler {
        @Override
        @NotNull
        default Construct apply(@NotNull final Construct scope, @NotNull final String id, @NotNull final Object spec) {
            // scope and id are checked here, so a null fails in Java before any kernel call. The
            // result is read back as a Construct.
            return Kernel.call(this, "apply", NativeType.forClass(Construct.class), new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), spec });
        }
    }
}
