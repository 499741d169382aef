/*
 * Tests Operator end to end through files. Each test writes one JSON resource into a temporary
 * folder and builds an operator whose Greeting and Credential providers copy kind, name and spec
 * into a manifest. It then either reads the written output or checks the error that synth throws.
 * Providers are looked up by both apiVersion and kind, so the failing cases change the version or
 * drop the name.
 */
package org.torrodex.operator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.torrodex.ApiObject;

class OperatorTest {
    @TempDir
    Path dir;

    /**
     * Both providers share one apiVersion, and each handler copies its own kind, the id it
     * receives and the spec into the manifest, so the output shows which provider ran and what it
     * was given.
     */
    private Operator operator(final String input) throws Exception {
        Path inputFile = Files.writeString(dir.resolve("input.json"), input);
        Operator operator = Operator.Builder.create()
            .inputFile(inputFile.toString())
            .outputFile(dir.resolve("out.yaml").toString())
            .build();
        for (String kind : new String[] { "Greeting", "Credential" }) {
            operator.addProvider(CustomResourceProvider.builder()
                .apiVersion("hello.torrodex.org/v1")
                .kind(kind)
                .handler((scope, id, spec) -> new ApiObject(scope, "object", Map.of("kind", kind, "metadata", Map.of("name", id), "data", spec)))
                .build());
        }
        return operator;
    }

    @Test
    void synthWritesTheManifestThatTheProviderOfTheKindMakesFromTheSpec() throws Exception {
        operator("{\"apiVersion\": \"hello.torrodex.org/v1\", \"kind\": \"Credential\", \"metadata\": {\"name\": \"db\"},"
            + " \"spec\": {\"user\": \"admin\"}}").synth();
        String output = Files.readString(dir.resolve("out.yaml"));
        assertTrue(output.contains("\"kind\": \"Credential\""), output);
        assertTrue(output.contains("\"name\": \"db\""), output);
        assertTrue(output.contains("\"user\": \"admin\""), output);
        // Both kinds are registered, so the missing Greeting shows that only the provider for the
        // input's kind ran.
        assertEquals(-1, output.indexOf("Greeting"), output);
    }

    @Test
    void synthFailsWithoutAProviderForTheKindAndApiVersion() throws Exception {
        // The kind has a provider but the version v2 has none, so the message must name both.
        Operator operator = operator("{\"apiVersion\": \"hello.torrodex.org/v2\", \"kind\": \"Greeting\", \"metadata\": {\"name\": \"hi\"}}");
        RuntimeException error = assertThrows(RuntimeException.class, operator::synth);
        assertTrue(error.getMessage().contains("Greeting"), error.getMessage());
        assertTrue(error.getMessage().contains("hello.torrodex.org/v2"), error.getMessage());
    }

    @Test
    void synthFailsWithoutMetadataName() throws Exception {
        Operator operator = operator("{\"apiVersion\": \"hello.torrodex.org/v1\", \"kind\": \"Greeting\", \"metadata\": {}}");
        RuntimeException error = assertThrows(RuntimeException.class, operator::synth);
        assertTrue(error.getMessage().contains("metadata.name"), error.getMessage());
    }
}
