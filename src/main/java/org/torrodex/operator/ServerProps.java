package org.torrodex.operator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * This struct has a single required value, so the Builder path never yields an instance whose
 * appCommand is null.
 */
@Jsii(module = $Module.class, fqn = "torrodex-operator.ServerProps")
@Jsii.Proxy(ServerProps.Jsii$Proxy.class)
public interface ServerProps extends JsiiSerializable {

    /**
     * The app command used to spawn the app.
     */
    @NotNull
    public String getAppCommand();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * appCommand starts null, and only build() checks it.
     */
    public static final class Builder implements software.amazon.jsii.Builder<ServerProps> {
        String appCommand;

        /**
         * The app command used to spawn the app.
         */
        public Builder appCommand(String appCommand) {
            this.appCommand = appCommand;
            return this;
        }

        /**
         * @return a new instance of {@link ServerProps}.
         */
        @Override
        public ServerProps build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * A proxy class which represents a concrete javascript instance of this type.
     */
    final class Jsii$Proxy extends JsiiObject implements ServerProps {
        private final String appCommand;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // The value is read once through the kernel and cached in this field.
            this.appCommand = Kernel.get(this, "appCommand", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // A missing appCommand is rejected here with a NullPointerException that names the
            // field.
            this.appCommand = Objects.requireNonNull(builder.appCommand, "appCommand is required");
        }

        @Override
        public final String getAppCommand() {
            return this.appCommand;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // This key is always written, because appCommand is required.
            data.set("appCommand", om.valueToTree(this.getAppCommand()));

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("torrodex-operator.ServerProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            // The envelope has the shape {"$jsii.struct": {"fqn": "torrodex-operator.ServerProps",
            // "data": {appCommand}}}.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ServerProps.Jsii$Proxy that = (ServerProps.Jsii$Proxy) o;

            // Equality depends only on appCommand, after an exact class match.
            return this.appCommand.equals(that.appCommand);
        }

        @Override
        public final int hashCode() {
            return this.appCommand.hashCode();
        }
    }
}
