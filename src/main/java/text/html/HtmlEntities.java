/*
 * Decodes HTML character references in a string by scanning it with one of two regular expressions
 * and writing each match's replacement into a buffer. decodeHtml picks the pattern from its mode,
 * builds a per-call copy of the static name table, and asks resolveEntity for the text of each
 * match. resolveEntity looks named references up in the table, parses numeric ones as decimal or
 * hexadecimal code points, and removes anything else. In whitespace mode the same loop also turns
 * each whitespace run into one space. The table is filled by the static initializer, and
 * decodeHtml only changes its own copy.
 */
package text.html;

import app.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes HTML character entities and, optionally, collapses runs of whitespace.
 */
public class HtmlEntities {

    /**
     * Matches one of three things: a named reference made of letters only (even "&;"), a numeric
     * reference "&#digits;" or "&#xhex;", or a run of whitespace. The numeric branch accepts hex
     * letters without the x, and resolveEntity then rejects them. Only a lowercase x is
     * recognised, so "&#X41;" is not matched and stays in the text.
     */
    public static Pattern entityOrSpacePattern =
            Pattern.compile("(&[a-zA-Z]*;|&#x?([a-f]|[A-F]|[0-9])*;|[\\s\n]+)");
    /**
     * Same as entityOrSpacePattern without the whitespace branch, so whitespace passes through
     * untouched.
     */
    public static Pattern entityPattern =
            Pattern.compile("(&[a-zA-Z]*;|&#x?([a-f]|[A-F]|[0-9])*;)");

    /**
     * Keys are the full reference text, ampersand and semicolon included, because resolveEntity
     * looks up the whole trimmed match.
     */
    public static Map<String, String> entityMap = new HashMap<String, String>();

    static {
        // Decodes to a non-breaking space, U+00A0, not an ordinary space, so these survive the
        // whitespace collapsing in decodeHtml.
        entityMap.put("&nbsp;", "\u00A0");
        entityMap.put("&amp;", "&");
        entityMap.put("&quot;", "\"");
        entityMap.put("&cent;", "\u00A2");
        entityMap.put("&lt;", "<");
        entityMap.put("&gt;", ">");
        entityMap.put("&sect;", "\u00A7");
        entityMap.put("&ldquo;", "\u201C");
        entityMap.put("&bdquo;", "\u201E");
        entityMap.put("&rdquo;", "\u201D");
        entityMap.put("&lsquo;", "\u2018");
        entityMap.put("&rsquo;", "\u2019");
        entityMap.put("&ndash;", "\u2013");
        entityMap.put("&mdash;", "\u2014");
        entityMap.put("&horbar;", "\u2015");
        entityMap.put("&apos;", "\'");
        entityMap.put("&iexcl;", "\u00A1");
        entityMap.put("&pound;", "\u00A3");
        entityMap.put("&curren;", "\u00A4");
        entityMap.put("&yen;", "\u00A5");
        entityMap.put("&brvbar;", "\u00A6");
        entityMap.put("&uml;", "\u00A8");
        entityMap.put("&copy;", "\u00A9");
        entityMap.put("&ordf;", "\u00AA");
        entityMap.put("&laquo;", "\u00AB");
        entityMap.put("&not;", "\u00AC");
        entityMap.put("&reg;", "\u00AE");
        entityMap.put("&macr;", "\u00AF");
        entityMap.put("&deg;", "\u00B0");
        entityMap.put("&plusmn;", "\u00B1");
        entityMap.put("&sup2;", "\u00B2");
        entityMap.put("&sup3;", "\u00B3");
        entityMap.put("&acute;", "\u00B4");
        entityMap.put("&micro;", "\u00B5");
        entityMap.put("&para;", "\u00B6");
        entityMap.put("&middot;", "\u00B7");
        entityMap.put("&cedil;", "\u00B8");
        entityMap.put("&sup1;", "\u00B9");
        entityMap.put("&ordm;", "\u00BA");
        entityMap.put("&raquo;", "\u00BB");
        entityMap.put("&frac14;", "\u00BC");
        entityMap.put("&frac12;", "\u00BD");
        entityMap.put("&frac34;", "\u00BE");
        entityMap.put("&iquest;", "\u00BF");
        entityMap.put("&times;", "\u00D7");
        entityMap.put("&divide;", "\u00F7");
        entityMap.put("&Agrave;", "\u00C0");
        entityMap.put("&Aacute;", "\u00C1");
        entityMap.put("&Acirc;", "\u00C2");
        entityMap.put("&Atilde;", "\u00C3");
        entityMap.put("&Auml;", "\u00C4");
        entityMap.put("&Aring;", "\u00C5");
        entityMap.put("&AElig;", "\u00C6");
        entityMap.put("&Ccedil;", "\u00C7");
        entityMap.put("&Egrave;", "\u00C8");
        entityMap.put("&Eacute;", "\u00C9");
        entityMap.put("&Ecirc;", "\u00CA");
        entityMap.put("&Euml;", "\u00CB");
        entityMap.put("&Igrave;", "\u00CC");
        entityMap.put("&Iacute;", "\u00CD");
        entityMap.put("&Icirc;", "\u00CE");
        entityMap.put("&Iuml;", "\u00CF");
        entityMap.put("&ETH;", "\u00D0");
        entityMap.put("&Ntilde;", "\u00D1");
        entityMap.put("&Ograve;", "\u00D2");
        entityMap.put("&Oacute;", "\u00D3");
        entityMap.put("&Ocirc;", "\u00D4");
        entityMap.put("&Otilde;", "\u00D5");
        entityMap.put("&Ouml;", "\u00D6");
        entityMap.put("&Oslash;", "\u00D8");
        entityMap.put("&Ugrave;", "\u00D9");
        entityMap.put("&Uacute;", "\u00DA");
        entityMap.put("&Ucirc;", "\u00DB");
        entityMap.put("&Uuml;", "\u00DC");
        entityMap.put("&Yacute;", "\u00DD");
        entityMap.put("&THORN;", "\u00DE");
        entityMap.put("&szlig;", "\u00DF");
        entityMap.put("&agrave;", "\u00E0");
        entityMap.put("&aacute;", "\u00E1");
        entityMap.put("&acirc;", "\u00E2");
        entityMap.put("&atilde;", "\u00E3");
        entityMap.put("&auml;", "\u00E4");
        entityMap.put("&aring;", "\u00E5");
        entityMap.put("&aelig;", "\u00E6");
        entityMap.put("&ccedil;", "\u00E7");
        entityMap.put("&egrave;", "\u00E8");
        entityMap.put("&eacute;", "\u00E9");
        entityMap.put("&ecirc;", "\u00EA");
        entityMap.put("&euml;", "\u00EB");
        entityMap.put("&igrave;", "\u00EC");
        entityMap.put("&iacute;", "\u00ED");
        entityMap.put("&icirc;", "\u00EE");
        entityMap.put("&iuml;", "\u00EF");
        entityMap.put("&eth;", "\u00F0");
        entityMap.put("&ntilde;", "\u00F1");
        entityMap.put("&ograve;", "\u00F2");
        entityMap.put("&oacute;", "\u00F3");
        entityMap.put("&ocirc;", "\u00F4");
        entityMap.put("&otilde;", "\u00F5");
        entityMap.put("&ouml;", "\u00F6");
        entityMap.put("&oslash;", "\u00F8");
        entityMap.put("&ugrave;", "\u00F9");
        entityMap.put("&uacute;", "\u00FA");
        entityMap.put("&ucirc;", "\u00FB");
        entityMap.put("&uuml;", "\u00FC");
        entityMap.put("&yacute;", "\u00FD");
        entityMap.put("&thorn;", "\u00FE");
        entityMap.put("&yuml;", "\u00FF");
        entityMap.put("&bull;", "\u2022");
        entityMap.put("&euro;", "\u20AC");
        entityMap.put("&hellip;", "\u2026");
        entityMap.put("&rsaquo;", "\u203A");
        entityMap.put("&circ;", "\u02C6");
        entityMap.put("&dagger;", "\u2020");
        entityMap.put("&lsaquo;", "\u2039");
        entityMap.put("&sbquo;", "\u201A");
        entityMap.put("&Dagger;", "\u2021");
        entityMap.put("&permil;", "\u2030");
        entityMap.put("&tilde;", "\u02DC");
        entityMap.put("&asymp;", "\u2248");
        entityMap.put("&larr;", "\u2190");
        entityMap.put("&part;", "\u2202");
        entityMap.put("&spades;", "\u2660");
        entityMap.put("&cap;", "\u2229");
        entityMap.put("&ge;", "\u2265");
        entityMap.put("&le;", "\u2264");
        entityMap.put("&Prime;", "\u2033");
        entityMap.put("&prime;", "\u2032");
        entityMap.put("&sum;", "\u2211");
        entityMap.put("&uarr;", "\u2191");
        entityMap.put("&clubs;", "\u2663");
        entityMap.put("&darr;", "\u2193");
        entityMap.put("&hearts;", "\u2665");
        entityMap.put("&minus;", "\u2212");
        entityMap.put("&prod;", "\u220F");
        entityMap.put("&diams;", "\u2666");
        entityMap.put("&infin;", "\u221E");
        entityMap.put("&ne;", "\u2260");
        entityMap.put("&radic;", "\u221A");
        entityMap.put("&equiv;", "\u2261");
        entityMap.put("&int;", "\u222B");
        entityMap.put("&oline;", "\u203E");
        entityMap.put("&rarr;", "\u2192");
        entityMap.put("&alpha;", "\u03B1");
        entityMap.put("&eta;", "\u03B7");
        entityMap.put("&mu;", "\u03BC");
        entityMap.put("&pi;", "\u03C0");
        entityMap.put("&theta;", "\u03B8");
        entityMap.put("&beta;", "\u03B2");
        entityMap.put("&gamma;", "\u03B3");
        entityMap.put("&nu;", "\u03BD");
        entityMap.put("&psi;", "\u03C8");
        entityMap.put("&upsilon;", "\u03C5");
        entityMap.put("&chi;", "\u03C7");
        entityMap.put("&iota;", "\u03B9");
        entityMap.put("&omega;", "\u03C9");
        entityMap.put("&rho;", "\u03C1");
        entityMap.put("&xi;", "\u03BE");
        entityMap.put("&delta;", "\u03B4");
        entityMap.put("&kappa;", "\u03BA");
        entityMap.put("&omicron;", "\u03BF");
        entityMap.put("&sigma;", "\u03C3");
        entityMap.put("&zeta;", "\u03B6");
        entityMap.put("&epsilon;", "\u03B5");
        entityMap.put("&lambda;", "\u03BB");
        entityMap.put("&phi;", "\u03C6");
        entityMap.put("&tau;", "\u03C4");
        entityMap.put("&Alpha;", "\u0391");
        entityMap.put("&Eta;", "\u0397");
        entityMap.put("&Mu;", "\u039C");
        entityMap.put("&Pi;", "\u03A0");
        entityMap.put("&Theta;", "\u0398");
        entityMap.put("&Beta;", "\u0392");
        entityMap.put("&Gamma;", "\u0393");
        entityMap.put("&Nu;", "\u039D");
        entityMap.put("&Psi;", "\u03A8");
        entityMap.put("&Upsilon;", "\u03A5");
        entityMap.put("&Omega;", "\u03A9");
        entityMap.put("&Rho;", "\u03A1");
        entityMap.put("&Xi;", "\u039E");
        entityMap.put("&Delta;", "\u0394");
        entityMap.put("&Kappa;", "\u039A");
        entityMap.put("&Omicron;", "\u039F");
        entityMap.put("&Sigma;", "\u03A3");
        entityMap.put("&Zeta;", "\u0396");
        entityMap.put("&Epsilon;", "\u0395");
        entityMap.put("&Lambda;", "\u039B");
        entityMap.put("&Phi;", "\u03A6");
        entityMap.put("&Tau;", "\u03A4");
        entityMap.put("&sigmaf;", "\u03C2");
        entityMap.put("&frasl;", "\u2044");
    }


    /**
     * Returns the replacement for the matcher's current match, so it must be called after a
     * successful find(). It gives the dictionary value when the trimmed match is a key, otherwise
     * the decoded numeric reference, otherwise an empty string. So an unknown named reference such
     * as "&foo;" is deleted from the output.
     */
    public static String resolveEntity(Matcher matcherObj, Map<String, String> entityDict) {

        // Trimming turns a whitespace run into the empty string, which is how the "" key added in
        // decodeHtml maps whitespace to a single space.
        final String match = matcherObj.group(0).trim();

        // groupCount() is the number of capturing groups in the pattern, two for both patterns,
        // not the number of matches found so far.
        Logger.e("Matcher", "count: "+matcherObj.groupCount()+"  ,match: "+match);
        final String resolvedString = entityDict.get(match);

        if (resolvedString != null) {
            return resolvedString;
        } else if (match.startsWith("&#")) {
            // numeric reference: "&#x..;" is hexadecimal, "&#..;" is decimal
            try {
                // Strips the "&#x" or "&#" prefix and the trailing ";". For example "&#x41;"
                // decodes 0x41 and "&#65;" parses 65, and both give 'A'.
                Integer i = match.startsWith("&#x") ? Integer.decode("0x" + match.substring(3, match.length() - 1))
                        : Integer.valueOf(Integer.parseInt(match.substring(2, match.length() - 1)));
                // Code points above U+FFFF become a surrogate pair. Values past 0x10FFFF are cast
                // to char, which keeps only the low 16 bits, so "&#x110041;" yields "A".
                return Character.isValidCodePoint(i) ? new String(Character.toChars(i))
                        : String.valueOf((char) i.intValue());
            } catch (NumberFormatException e) {
                // Reached for "&#;", "&#x;", hex letters without "x" such as "&#1a;", or values
                // beyond int range; the reference is dropped.
                return "";
            }
        }

        // Reached for named references missing from the dictionary, including the bare "&;".
        return "";
    }

    /**
     * @param inputStr   text to decode
     * @param entityOnly true: only decode entities, false: also collapse whitespace runs into single spaces
     * @return the decoded text
     */
    public static String decodeHtml(String inputStr, boolean entityOnly) {


        Matcher matcherObj;

        // appendReplacement and appendTail write into this buffer, putting the unmatched text and
        // the replacements in their original order.
        StringBuffer resultStr = new StringBuffer();
        // Copied per call so the whitespace keys added below never reach the shared entityMap or
        // later entity-only calls.
        Map<String, String> entityDictObj = new HashMap<>(entityMap);

        // For example, "a  &lt;b" gives "a  <b" when entityOnly is true and "a <b" when it is
        // false.
        if (entityOnly) {
            matcherObj = entityPattern.matcher(inputStr);
        } else {
            matcherObj = entityOrSpacePattern.matcher(inputStr);
            // Because a trimmed whitespace run is the empty string, each run becomes exactly one
            // space, leading and trailing ones included, so "a \n\t b" gives "a b".
            entityDictObj.put("", " ");
            entityDictObj.put("\n", " ");
        }


        // Each replacement is written once and never rescanned, so "&amp;lt;" becomes "&lt;", not
        // "<".
        while (matcherObj.find()) {
            try {
                // Quoting is required because a decoded "$" or "\" (for example from "&#36;" or
                // "&#92;") would otherwise be read as a group reference or an escape.
                matcherObj.appendReplacement(resultStr,
                        Matcher.quoteReplacement(resolveEntity(matcherObj, entityDictObj)));
            } catch (ArrayIndexOutOfBoundsException ignored) {

            }
        }
        // Copies the text after the last match, so without it "x&amp;y" would end as "x&".
        matcherObj.appendTail(resultStr);
        return resultStr.toString();
    }

}
