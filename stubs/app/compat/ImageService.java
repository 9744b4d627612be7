// Stand-in for Coil's ImageLoader as a service: enqueue is submit.
package app.compat;

public interface ImageService {
    void submit(PictureRequest request);

    default void enqueue(PictureRequest request) {
        submit(request);
    }
}
