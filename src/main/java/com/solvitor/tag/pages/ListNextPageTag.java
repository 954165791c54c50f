/*
 * Shows its buffered body only when the page attribute "hasListNext" is "true" in any letter case;
 * ListControlTag sets it when a following window of pages exists.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 这个标签用于在相应情况下产生“后X页”并提供连接。
 *
 * 它读取本页变量hasListNext，
 * 如果为true，就输出标签体。
 */
public class ListNextPageTag extends TagBase {

  public int doStartTag() throws JspException {
      return EVAL_BODY_BUFFERED;
      }

  public int doAfterBody() throws JspException {
    String listNext=(String)pageContext.getAttribute("hasListNext");
    if(listNext!=null && listNext.equalsIgnoreCase("true"))
    {
    try {
        // A write failure is rethrown as a JspTagException that carries only the exception's text.
        bodyOut.writeOut(bodyOut.getEnclosingWriter());
        }
         catch (Exception e){throw new JspTagException(e.toString());}
    }
    return SKIP_BODY;
   }
}
