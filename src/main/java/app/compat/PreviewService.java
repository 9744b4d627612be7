package app.compat;

// Offers Pro features for preview.
public interface PreviewService {
}
