// Stand-in for a Play services API-client task run on the client's handler.
package app.compat;

public interface ConnectionTask {
    void handle();
}
