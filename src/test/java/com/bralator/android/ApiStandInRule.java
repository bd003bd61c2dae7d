package com.bralator.android;

import org.junit.rules.ExternalResource;

import standin.ApiStandInServer;

/** Runs the API stand-in around each test, with the app's endpoint setting pointed at it. */
public class ApiStandInRule extends ExternalResource {

    ApiStandInServer server;

    @Override
    protected void before() throws Exception {
        server = ApiStandInServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
