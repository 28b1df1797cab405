// Stand-in for QRGenerator's QRGContents (not served by any registry): the kinds of content a code can carry.
package androidmads.library.qrgenearator;

public class QRGContents {
    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
