/*
 * Carries testimonials in an ArrayMap keyed by string, each entry giving a name, an image and text
 * content.
 */
package app.model;

public class AssistedTestimonialResponse extends BaseResponse {
    public androidx.collection.ArrayMap<String, Testimonial> ASSISTEDTESTMONIAL;

    public static class Testimonial {
        public String NAME;
        public String IMAGE;
        public String CONTENT;
    }
}
