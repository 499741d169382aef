/*
 * Gives Java access to an operator app object that lives on the JavaScript side: the constructors
 * create the remote object through the jsii engine, and addProvider and synth forward to it by
 * method name. Builder gathers the optional input and output file names into OperatorProps,
 * creating the props only when an option is set, and otherwise passes null props to the
 * constructor.
 */
package org.torrodex.operator;

import java.util.Objects;

import org.torrodex.App;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "torrodex-operator.Operator")
public class Operator extends App {

    protected Operator(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected Operator(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public Operator(@Nullable final OperatorProps props) {
        super(JsiiObject.InitializationMode.JSII);
        // The props, which may be null, are passed to the JavaScript constructor as its only
        // argument; the no-argument constructor below sends an empty argument list instead.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { props });
    }

    public Operator() {
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { });
    }

    /**
     * Adds a custom resource provider to this operator.
     */
    public void addProvider(@NotNull final CustomResourceProvider provider) {
        // A null provider is rejected on the Java side before the call crosses to JavaScript.
        this.jsiiCall("addProvider", NativeType.VOID, new Object[] { Objects.requireNonNull(provider, "provider is required") });
    }

    /**
     * synthesizes the operator manifests.
     */
    @Override
    public void synth() {
        this.jsiiCall("synth", NativeType.VOID, new Object[] { });
    }

    /**
     * A fluent builder for {@link org.torrodex.operator.Operator}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<Operator> {
        /**
         * This stays null until an option setter runs, which lets build() tell "no options given"
         * apart from "options object present".
         */
        private OperatorProps.Builder props;

        /**
         * @return a new instance of {@link Builder}.
         */
        public static Builder create() {
            return new Builder();
        }

        private Builder() {
        }

        /**
         * JSON file to use as input.
         */
        public Builder inputFile(final java.lang.String inputFile) {
            this.props().inputFile(inputFile);
            return this;
        }

        /**
         * Output manifest file.
         */
        public Builder outputFile(final java.lang.String outputFile) {
            this.props().outputFile(outputFile);
            return this;
        }

        /**
         * @returns a newly built instance of {@link org.torrodex.operator.Operator}.
         */
        @Override
        public Operator build() {
            // Example: Operator.Builder.create().build() calls new Operator(null), while
            // create().inputFile("in.json").build() passes an OperatorProps with only inputFile
            // set.
            return new Operator(
                this.props != null ? this.props.build() : null
            );
        }

        private OperatorProps.Builder props() {
            if (this.props == null) {
                this.props = new OperatorProps.Builder();
            }
            return this.props;
        }
    }
}
