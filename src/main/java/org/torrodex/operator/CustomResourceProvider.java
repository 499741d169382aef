/*
 * Describes a custom resource type as a value passed across the jsii bridge: an API version, a
 * kind, and a handler that builds a construct for each resource instance. Java callers fill a
 * Builder and call build(), which checks that all three fields are set and wraps them in
 * Jsii$Proxy. Values coming from the JavaScript side reach Jsii$Proxy through an object reference
 * instead and are read with Kernel.get. The proxy serializes itself into a "$jsii.struct" envelope
 * tagged with the type's fully qualified name, and compares and hashes by all three fields.
 */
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
 * A custom resource kind and the handler that builds its constructs.
 */
@Jsii(module = $Module.class, fqn = "torrodex-operator.CustomResourceProvider")
@Jsii.Proxy(CustomResourceProvider.Jsii$Proxy.class)
public interface CustomResourceProvider extends JsiiSerializable {

    /**
     * custom resource API version.
     */
    @NotNull
    public String getApiVersion();

    /**
     * The controller function handler.
     */
    @NotNull
    public ICustomResourceProviderHandler getHandler();

    /**
     * custom resource kind.
     */
    @NotNull
    public String getKind();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters store values without checks, so a missing field only shows up as a
     * NullPointerException when build() runs, not when the setter is called.
     */
    public static final class Builder implements software.amazon.jsii.Builder<CustomResourceProvider> {
        String apiVersion;
        ICustomResourceProviderHandler handler;
        String kind;

        public Builder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }
        public Builder handler(ICustomResourceProviderHandler handler) {
            this.handler = handler;
            return this;
        }
        public Builder kind(String kind) {
            this.kind = kind;
            return this;
        }

        /**
         * @return a new instance of {@link CustomResourceProvider}.
         */
        @Override
        public CustomResourceProvider build() {
            // Each call makes a new proxy from the builder's current fields, so one builder can
            // produce several providers, and later setter calls leave providers already built
            // unchanged.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * A proxy class which represents a concrete javascript instance of this type.
     */
    final class Jsii$Proxy extends JsiiObject implements CustomResourceProvider {
        private final String apiVersion;
        private final ICustomResourceProviderHandler handler;
        private final String kind;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Each property is fetched once from the JavaScript object at construction and kept in
            // a final field, so the getters below make no further calls across the bridge.
            this.apiVersion = Kernel.get(this, "apiVersion", NativeType.forClass(String.class));
            this.handler = Kernel.get(this, "handler", NativeType.forClass(ICustomResourceProviderHandler.class));
            this.kind = Kernel.get(this, "kind", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // For builder-made proxies, these checks ensure that the three fields dereferenced
            // directly by equals and hashCode are non-null.
            this.apiVersion = Objects.requireNonNull(builder.apiVersion, "apiVersion is required");
            this.handler = Objects.requireNonNull(builder.handler, "handler is required");
            this.kind = Objects.requireNonNull(builder.kind, "kind is required");
        }

        @Override
        public final String getApiVersion() {
            return this.apiVersion;
        }

        @Override
        public final ICustomResourceProviderHandler getHandler() {
            return this.handler;
        }

        @Override
        public final String getKind() {
            return this.kind;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("apiVersion", om.valueToTree(this.getApiVersion()));
            // The jsii object mapper converts all three values, including the handler, which is an
            // object rather than plain data.
            data.set("handler", om.valueToTree(this.getHandler()));
            data.set("kind", om.valueToTree(this.getKind()));

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("torrodex-operator.CustomResourceProvider"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            // Example result: {"$jsii.struct": {"fqn": "torrodex-operator.CustomResourceProvider",
            // "data": {"apiVersion": ..., "handler": ..., "kind": ...}}}; the fqn tells the
            // receiving side which struct type the data belongs to.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Because classes are compared exactly, only another proxy of this same class can be
            // equal, not some other implementation of CustomResourceProvider holding the same
            // values.
            if (o == null || getClass() != o.getClass()) return false;

            final CustomResourceProvider.Jsii$Proxy that = (CustomResourceProvider.Jsii$Proxy) o;

            if (!apiVersion.equals(that.apiVersion)) return false;
            // Two providers with the same version and kind but different handler objects are
            // unequal unless the handler's own equals says otherwise.
            if (!handler.equals(that.handler)) return false;
            return this.kind.equals(that.kind);
        }

        @Override
        public final int hashCode() {
            int result = this.apiVersion.hashCode();
            // Fields are combined with the multiplier 31 in the same order that equals compares
            // them, so equal providers hash alike; int overflow simply wraps.
            result = 31 * result + (this.handler.hashCode());
            result = 31 * result + (this.kind.hashCode());
            return result;
        }
    }
}
