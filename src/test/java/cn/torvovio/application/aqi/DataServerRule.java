/*
 * A JUnit rule: before() picks the data file, writing the given JSON to a temporary file when
 * there is one, and starts the DataServer; after() stops it, clears the proxy system properties
 * and deletes only a file it created itself.
 */
package cn.torvovio.application.aqi;

import dataservice.DataServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs the data stand-in as this JVM's HTTP proxy for one test: on the shipped data, or on the
 * data that the test gives.
 */
public class DataServerRule extends ExternalResource {
    private final String json;
    private DataServer server;
    private File file;

    public DataServerRule() {
        this(null);
    }

    public DataServerRule(String json) {
        this.json = json;
    }

    @Override
    protected void before() throws Throwable {
        file = new File("stubs/data/cities.json");
        if (json != null) {
            // Each test with its own JSON gets a uniquely named temporary file, so runs never
            // share data.
            file = File.createTempFile("cities", ".json");
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        server = DataServer.startAsProxy(file);
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so later tests in the same JVM don't send their requests to a stopped proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (json != null) {
            file.delete();
        }
    }
}
