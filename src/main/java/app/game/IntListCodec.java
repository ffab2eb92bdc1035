/*
 * Converts lists of ints to and from text with single-space separators, through one US-locale
 * integer NumberFormat shared by both methods and set up in the static block.
 */
package app.game;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

public final class IntListCodec
{
  private static NumberFormat numberFormat;

  /**
   * Splits on each single space, so "4 17 3" yields [4, 17, 3]; an empty string, a trailing space
   * or a doubled space leaves an empty piece whose parse throws, rethrown as a RuntimeException.
   */
  public static ArrayList<Integer> parseIntList(String source)
  {
    String delimiter = Character.toString(' ');

    ArrayList splitList = new ArrayList();
    int p = 0;
    int nLast = p;
    int nDelimLen = delimiter.length();
    while (((p = source.indexOf(delimiter, nLast)) >= 0) && (nLast < source.length())) {
      splitList.add(source.substring(nLast, p));
      nLast = p + nDelimLen;
    }

    if (nLast <= source.length()) {
      splitList.add(source.substring(nLast));
    }

    String[] strList = (String[])splitList.toArray(new String[splitList.size()]);

    ArrayList numList = new ArrayList();
    for (int i = 0; i < strList.length; i++)
      try {
        numList.add(Integer.valueOf(numberFormat.parse(strList[i]).intValue()));
      } catch (ParseException e) {
        throw new RuntimeException(e);
      }
    return numList;
  }

  public static String formatIntList(ArrayList<Integer> values)
  {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < values.size(); i++) {
      if (i > 0) result.append(' ');
      result.append(numberFormat.format(values.get(i)));
    }

    return result.toString();
  }

  static
  {
    // Grouping is off so 12345 is written as "12345", not "12,345".
    numberFormat = NumberFormat.getIntegerInstance(Locale.US);
    numberFormat.setGroupingUsed(false);
  }
}
