package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: Quarkus.run starts io.quarkus.runner.ApplicationImpl and waits until it stops.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        // This blocks until the application stops. args reach the tasks through
        // setCommandLineArguments in doStart.
        Quarkus.run(args);
    }
}
