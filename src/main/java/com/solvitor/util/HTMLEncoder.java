/*
 * Turns a Hashtable of String names and values into a query string, percent-encoding each with
 * UTF-8 through URLEncoder.
 */
package com.solvitor.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * HTML/URL编码工具.
 */
public class HTMLEncoder {

  /**
   * 把参数表编码成URL的查询串"?name=value&name=value",名与值均按UTF-8编码.
   */
  public static String encodeUrlParameters(Hashtable params) {
    StringBuffer sb=new StringBuffer();
    Enumeration names=params.keys();
    while(names.hasMoreElements())
    {
      String name=(String)names.nextElement();
      // The first pair is prefixed with ? and later ones with &, so an empty table yields an empty
      // string.
      sb.append(sb.length()==0 ? '?' : '&');
      sb.append(encode(name)).append('=').append(encode((String)params.get(name)));
    }
    return sb.toString();
  }

  private static String encode(String s) {
    try {return URLEncoder.encode(s,"UTF-8");}
    catch(UnsupportedEncodingException e){throw new IllegalStateException(e);}
  }
}
