package app.compat;

// Receives a measured distance.
public final class DistanceHolder {
    public int distanceDp;
}
