package dralalio.launcher.niagarald;

import app.compat.RequestData;

import java.io.IOException;

/** The launcher's side of the backend daemon: it runs a request and hands the answer to its host. */
public class LauncherService {
    public final CoroutineHost host = new CoroutineHost();

    /** Blocks on the backend; the answer, or the failure, goes to the service's host. */
    public static void handleRequest(LauncherService service, RequestData request) {
        try {
            service.host.complete(request.fetch());
        } catch (IOException e) {
            service.host.fail(e);
        }
    }
}
