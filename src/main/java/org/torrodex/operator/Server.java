package org.torrodex.operator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "torrodex-operator.Server")
public class Server extends JsiiObject {

    protected Server(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected Server(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public Server(@NotNull final ServerProps props) {
        super(JsiiObject.InitializationMode.JSII);
        // props is required, so null fails in Java before the JavaScript object is created.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(props, "props is required") });
    }

    /**
     * closes the server.
     */
    public void close() {
        this.jsiiCall("close", NativeType.VOID, new Object[] { });
    }

    /**
     * listens on the requested port.
     * 
     * @param port optional port number.
     */
    @NotNull
    public Number listen(@Nullable final Number port) {
        // listen is asynchronous on the JavaScript side. jsiiAsyncCall waits for it to settle and
        // returns the resolved number, and a null port is passed through as null.
        return this.jsiiAsyncCall("listen", NativeType.forClass(Number.class), new Object[] { port });
    }

    /**
     * listens without a requested port.
     */
    @NotNull
    public Number listen() {
        // This sends no argument at all, unlike listen(null).
        return this.jsiiAsyncCall("listen", NativeType.forClass(Number.class), new Object[] { });
    }

    /**
     * A fluent builder for {@link org.torrodex.operator.Server}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<Server> {
        private final ServerProps.Builder props;

        /**
         * @return a new instance of {@link Builder}.
         */
        public static Builder create() {
            return new Builder();
        }

        private Builder() {
            // The props builder is created eagerly, unlike in Operator.Builder. Calling build()
            // without appCommand throws a NullPointerException from the ServerProps proxy.
            this.props = new ServerProps.Builder();
        }

        /**
         * The app command used to spawn the app.
         */
        public Builder appCommand(final java.lang.String appCommand) {
            this.props.appCommand(appCommand);
            return this;
        }

        /**
         * @returns a newly built instance of {@link org.torrodex.operator.Server}.
         */
        @Override
        public Server build() {
            return new Server(
                this.props.build()
            );
        }
    }
}
