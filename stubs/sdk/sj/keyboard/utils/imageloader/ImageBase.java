/*
 * Stand-in for XhsEmoticonsKeyboard (sj.keyboard, by w446108264): the library is not served by any
 * Maven registry, so this small version is written from the app's calls.
 */
package sj.keyboard.utils.imageloader;

/** Image sources of the keyboard, written as URIs such as "drawable://ic_launcher". */
public interface ImageBase {

    enum Scheme {
        /** A drawable or mipmap resource of the app, by name. */
        DRAWABLE("drawable");

        private final String mUriPrefix;

        Scheme(String scheme) {
            mUriPrefix = scheme + "://";
        }

        public String toUri(String path) {
            return mUriPrefix + path;
        }

        /** The path of a URI of this scheme, or null for another scheme. */
        public String crop(String uri) {
            return uri != null && uri.startsWith(mUriPrefix) ? uri.substring(mUriPrefix.length()) : null;
        }
    }
}
