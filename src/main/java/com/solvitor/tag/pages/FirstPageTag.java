/*
 * Shows its buffered body only when the page attribute "pageno" holds the string "1"; otherwise
 * the body is discarded.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 这是一个显示定位标签。
 *
 * 用于确定当前页是否为第一页
 * 如果是，输出其中的标签体。
 */
public class FirstPageTag extends TagBase {

  public int doStartTag() throws JspException {
      return EVAL_BODY_BUFFERED;
      }

  public int doAfterBody() throws JspException {
    // The attribute must be stored as a String, or this cast fails.
    String attr =(String) pageContext.getAttribute("pageno");
  //如果是第一页，就写入,否则不写入.
    if (attr!=null && attr.equals("1")){
    try {
        bodyOut.writeOut(bodyOut.getEnclosingWriter());
        }
         catch (Exception e){throw new JspTagException(e.toString());}
    }

    return SKIP_BODY;
  }

}
