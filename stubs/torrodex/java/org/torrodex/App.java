// Stand-in for the torrodex framework: the binding of its App, with only what Operator calls.
package org.torrodex;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * The root construct: synth() writes the manifests of its tree into its output folder.
 */
@Jsii(module = $Module.class, fqn = "torrodex.App")
public class App extends Construct {

    protected App(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected App(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Writes the manifest of every ApiObject in the tree, in tree order, as JSON documents
     * separated by `---` lines.
     */
    public void synth() {
        this.jsiiCall("synth", NativeType.VOID, new Object[] { });
    }
}
