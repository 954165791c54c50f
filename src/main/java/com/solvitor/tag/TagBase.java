/*
 * Base body tag that also keeps the BodyContent handed to setBodyContent in the protected bodyOut
 * field.
 */
package com.solvitor.tag;

import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * 各标签的基类.
 *
 * 容器调用setBodyContent时保存标签体,子类用bodyOut把它写到外层.
 */
public class TagBase extends BodyTagSupport {
  protected BodyContent bodyOut;

  public void setBodyContent(BodyContent bc) {
    super.setBodyContent(bc);
    bodyOut=bc;
  }
}
