/*
 * Holds the optional settings for the operator app, an input file name and an output manifest
 * name, either of which may be absent. Java callers fill a Builder, and build() copies its values
 * into Jsii$Proxy without checks. Props coming from JavaScript reach the proxy by object reference
 * and are read once with Kernel.get. The proxy serializes into a "$jsii.struct" envelope that
 * leaves out unset fields, and its equals and hashCode treat null as a value in its own right.
 */
package org.torrodex.operator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Options for the Operator app construct.
 */
@Jsii(module = $Module.class, fqn = "torrodex-operator.OperatorProps")
@Jsii.Proxy(OperatorProps.Jsii$Proxy.class)
public interface OperatorProps extends JsiiSerializable {

    /**
     * JSON file to use as input.
     */
    @Nullable
    default String getInputFile() {
        // This default applies to implementations that supply no input file; the proxy overrides
        // it with its stored value.
        return null;
    }

    /**
     * Output manifest file.
     */
    @Nullable
    default String getOutputFile() {
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder implements software.amazon.jsii.Builder<OperatorProps> {
        /**
         * Fields left unset stay null, and the proxy keeps them that way.
         */
        String inputFile;
        String outputFile;

        /**
         * JSON file to use as input.
         */
        public Builder inputFile(String inputFile) {
            this.inputFile = inputFile;
            return this;
        }

        /**
         * Output manifest file.
         */
        public Builder outputFile(String outputFile) {
            this.outputFile = outputFile;
            return this;
        }

        /**
         * @return a new instance of {@link OperatorProps}.
         */
        @Override
        public OperatorProps build() {
            return new Jsii$Proxy(this);
        }
    }

    /**
     * A proxy class which represents a concrete javascript instance of this type.
     */
    final class Jsii$Proxy extends JsiiObject implements OperatorProps {
        private final String inputFile;
        private final String outputFile;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.inputFile = Kernel.get(this, "inputFile", NativeType.forClass(String.class));
            this.outputFile = Kernel.get(this, "outputFile", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // Neither field is checked for null because both options are optional, so every method
            // below has to cope with either field being null.
            this.inputFile = builder.inputFile;
            this.outputFile = builder.outputFile;
        }

        @Override
        public final String getInputFile() {
            return this.inputFile;
        }

        @Override
        public final String getOutputFile() {
            return this.outputFile;
        }

        @Override
        public JsonNode $jsii$toJson() {
            ObjectMapper om = JsiiObjectMapper.INSTANCE;

            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Unset options are left out of the data object rather than sent as JSON null.
            // Example: with only outputFile set, the result is {"$jsii.struct": {"fqn":
            // "torrodex-operator.OperatorProps", "data": {"outputFile": ...}}}.
            if (this.getInputFile() != null) {
                data.set("inputFile", om.valueToTree(this.getInputFile()));
            }
            if (this.getOutputFile() != null) {
                data.set("outputFile", om.valueToTree(this.getOutputFile()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("torrodex-operator.OperatorProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final OperatorProps.Jsii$Proxy that = (OperatorProps.Jsii$Proxy) o;

            // The comparison is null-aware: two nulls match, while a null against a value does
            // not.
            if (this.inputFile != null ? !this.inputFile.equals(that.inputFile) : that.inputFile != null) return false;
            return this.outputFile != null ? this.outputFile.equals(that.outputFile) : that.outputFile == null;
        }

        @Override
        public final int hashCode() {
            // Null counts as 0, so props with both fields unset hash to 0, and props with only
            // outputFile "a" hash to 31*0 + "a".hashCode().
            int result = this.inputFile != null ? this.inputFile.hashCode() : 0;
            result = 31 * result + (this.outputFile != null ? this.outputFile.hashCode() : 0);
            return result;
        }
    }
}
