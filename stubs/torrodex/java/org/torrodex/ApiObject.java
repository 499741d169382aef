// Stand-in for the torrodex framework: the binding of its ApiObject.
package org.torrodex;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObject;
import software.constructs.Construct;

/**
 * One Kubernetes object in the tree.
 */
@Jsii(module = $Module.class, fqn = "torrodex.ApiObject")
public class ApiObject extends Construct {

    public ApiObject(@NotNull final Construct scope, @NotNull final String id, @NotNull final Object manifest) {
        super(JsiiObject.InitializationMode.JSII);
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(scope, "scope is required"), Objects.requireNonNull(id, "id is required"), manifest });
    }
}
