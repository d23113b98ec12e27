// Part of the API server stand-in: sign-in, device registration and settings.
package server;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
