/*
 * Wraps an error description one level deep, so reading it needs error to be non-null first.
 */
package app.model;

public class ErrorResponse {
    public ErrorDetail error;

    public static class ErrorDetail {
        public String description;
    }
}
