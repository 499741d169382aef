import java.util.Map;

import org.torrodex.ApiObject;
import org.torrodex.operator.CustomResourceProvider;
import org.torrodex.operator.Operator;
import org.torrodex.operator.Server;

/**
 * An operator for two custom resource kinds: a Greeting becomes a ConfigMap whose data is its
 * spec, a Credential a Secret whose stringData is its spec.
 *
 * Usage: HelloOperator INPUT_FILE [OUTPUT_FILE]
 *    or: HelloOperator serve [PORT], run from the project root, answers each HTTP request by
 *        running this example on the request body.
 */
public class HelloOperator {
    public static void main(final String[] args) throws InterruptedException {
        // At least one argument is required; "serve" as the first one picks the HTTP mode.
        if (args[0].equals("serve")) {
            // Every request runs this same file again in a new JVM on this class path; the single
            // quotes keep a path with spaces as one shell word.
            Server server = Server.Builder.create()
                .appCommand("java -cp '" + System.getProperty("java.class.path") + "' example/HelloOperator.java")
                .build();
            Number port = args.length > 1 ? server.listen(Integer.valueOf(args[1])) : server.listen();
            System.out.println("serving on port " + port);
            // Joining its own thread never returns unless interrupted, so serve mode never reaches
            // the operator setup below.
            Thread.currentThread().join();
        }
        // Without a second argument the output file is null.
        Operator operator = Operator.Builder.create()
            .inputFile(args[0])
            .outputFile(args.length > 1 ? args[1] : null)
            .build();
        // A resource is matched by apiVersion and kind; its metadata.name becomes the generated
        // object's name, and its spec becomes the data as is.
        operator.addProvider(CustomResourceProvider.builder()
            .apiVersion("hello.torrodex.org/v1")
            .kind("Greeting")
            .handler((scope, id, spec) -> new ApiObject(scope, "config-map", Map.of(
                "apiVersion", "v1", "kind", "ConfigMap", "metadata", Map.of("name", id), "data", spec)))
            .build());
        operator.addProvider(CustomResourceProvider.builder()
            .apiVersion("hello.torrodex.org/v1")
            .kind("Credential")
            .handler((scope, id, spec) -> new ApiObject(scope, "secret", Map.of(
                "apiVersion", "v1", "kind", "Secret", "metadata", Map.of("name", id), "stringData", spec)))
            .build());
        operator.synth();
    }
}
