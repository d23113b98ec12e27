// Stand-in for ZXing's BarcodeFormat (renamed): the formats used here.
package t3;

public enum a_2 {
    EAN_13, UPC_A
}
