package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64 utility class - this class is used to encode and decode BASE64
 */
public class Base64Codec {

    /* chars for "standard" BASE64 coding */
    public final static char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * decodes a BASE64 string
     * @param data to decode
     * @return decoded data as byte array
     */
    public static byte[] decode( String data ) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            decodeTo( data, baos );
        }catch( IOException ex ) {

            throw new RuntimeException();
        }

        byte[] out = baos.toByteArray();

        try {

            baos.close();
        }catch( IOException ex ) {

            System.err.println( "Error while decoding BASE64: " + ex.toString() );
        }

        return out;
    }

    /**
     * encodes a byte array into a BASE64 string
     * @param data byte array to encode
     * @return encoded data as BASE64 string
     */
    public static String encode( byte[] data ) {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer( data.length * 3 / 2 );

        int end = len - 3;
        int i = start;
        int n = 0;

        while( i <= end ) {
            int d = ((((int)data[i]) & 0x0ff) << 16) |
                    ((((int)data[i+1]) & 0x0ff) << 8) |
                    (((int)data[i+2]) & 0x0ff);

            buf.append( ALPHABET[(d >> 18) & 63] );
            buf.append( ALPHABET[(d >> 12) & 63] );
            buf.append( ALPHABET[(d >> 6) & 63] );
            buf.append( ALPHABET[d & 63] );

            i += 3;

            if( n++ >= 14 ) {
                n = 0;
                buf.append( " " );
            }
        }

        if( i == start + len - 2 ) {
            int d = ((((int)data[i]) & 0x0ff) << 16) |
                    ((((int)data[i+1]) & 255) << 8);

            buf.append( ALPHABET[(d >> 18) & 63] );
            buf.append( ALPHABET[(d >> 12) & 63] );
            buf.append( ALPHABET[(d >> 6) & 63] );
            buf.append( "=" );
        } else if( i == start + len - 1 ) {
            int d = (((int)data[i]) & 0x0ff) << 16;

            buf.append( ALPHABET[(d >> 18) & 63] );
            buf.append( ALPHABET[(d >> 12) & 63] );
            buf.append( "==" );
        }

        return buf.toString();
    }

    /**
     * decodes a char - used internally
     */
    public static int decodeChar( char c ) {
        if (c >= 'A' && c <= 'Z') return ((int) c) - 65;
        else if (c >= 'a' && c <= 'z') return ((int) c) - 97 + 26;
        else if (c >= '0' && c <= '9') return ((int) c) - 48 + 26 + 26;
        else
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
    }

    /**
     * decodes BASE64 encoded data
     * @param base64 to decode
     * @param baos <code>OutputStream</code>, to write the decoded data
     * @exception IOException will be thrown if something goes wrong on OutputStream writing
     */
    public static void decodeTo( String base64, OutputStream baos )
            throws IOException {

        int len = base64.length();
        int i = 0;

        while( true ) {
            while( i < len && base64.charAt( i ) <= ' ' ) i++;

            if( i == len) break;

            int tri = (decodeChar( base64.charAt(i) ) << 18) +
                    (decodeChar(base64.charAt(i+1) ) << 12) +
                    (decodeChar(base64.charAt(i+2) ) << 6) +
                    (decodeChar(base64.charAt(i+3) ));
            baos.write( (tri >> 16) & 255 );

            if( base64.charAt(i+2) == '=') break;

            baos.write( (tri >> 8) & 255 );

            if( base64.charAt(i+3) == '=' ) break;

            baos.write( tri & 255 );

            i += 4;
        }
    }

}
