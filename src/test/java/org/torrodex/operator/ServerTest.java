/*
 * Tests Server over real HTTP. post builds a server with the given command as its app, listens on
 * the port that listen() returns, and sends one POST body. The app's standard output becomes a 200
 * body, and a failing app's standard error becomes a 500 body.
 */
package org.torrodex.operator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerTest {
    private Server server;

    /**
     * post assigns server in every test, so this stops the one that test started.
     */
    @AfterEach
    void close() {
        server.close();
    }

    private HttpResponse<String> post(final String appCommand, final String body) throws Exception {
        server = Server.Builder.create().appCommand(appCommand).build();
        Number port = server.listen();
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/"))
            .POST(HttpRequest.BodyPublishers.ofString(body))
            .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void answersWithTheOutputOfTheAppRunOnTheRequestBody() throws Exception {
        String resource = "{\"apiVersion\": \"hello.torrodex.org/v1\", \"kind\": \"Greeting\"}";
        // cat echoes its input, so an unchanged body shows the request reaches the app's standard
        // input and its output comes back verbatim.
        HttpResponse<String> response = post("cat", resource);
        assertEquals(200, response.statusCode());
        assertEquals(resource, response.body());
    }

    @Test
    void answers500WithTheStandardErrorOfAFailingApp() throws Exception {
        HttpResponse<String> response = post("echo no provider >&2; exit 3;", "{}");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("no provider"), response.body());
    }
}
