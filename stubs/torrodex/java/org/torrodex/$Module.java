// Stand-in for the torrodex framework: the jsii module of its stand-in bundle.
package org.torrodex;

import java.util.List;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {

    public $Module() {
        super("torrodex", "0.1.0", $Module.class, "torrodex-0.1.0.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return List.of(software.constructs.$Module.class);
    }

    /**
     * Each type torrodex.X is the class X of this package.
     */
    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        return Class.forName("org.torrodex." + fqn.substring(fqn.indexOf('.') + 1));
    }
}
