package org.torrodex.operator;

import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * The jsii module torrodex-operator: its bundle lies beside this class.
 */
public final class $Module extends JsiiModule {

    public $Module() {
        // The last argument names the bundle file, which must lie beside this class.
        super("torrodex-operator", "0.1.0", $Module.class, "torrodex-operator-0.1.0.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return List.of(org.torrodex.$Module.class, software.constructs.$Module.class);
    }

    /**
     * Each type torrodex-operator.X is the class X of this package.
     */
    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Everything up to the first dot is dropped, so "torrodex-operator.Server" resolves to
        // org.torrodex.operator.Server.
        return Class.forName("org.torrodex.operator." + fqn.substring(fqn.indexOf('.') + 1));
    }
}
