/*
 * Declares the five String scripting variables that ListControlTag sets as page attributes, so JSP
 * code inside that tag's body can use them by name.
 */
package com.solvitor.tag.pages;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *  Extra info for the <code>ListControlTag</code>
 */
public class ListControlExtraInfo extends TagExtraInfo
{
	/**
	 * NESTED scope limits each variable to the tag body, and true makes the container declare it
	 * there rather than reuse an existing variable.
	 */
	public VariableInfo[] getVariableInfo(TagData data)
	{
		VariableInfo info1 = new VariableInfo ("maxNum",
					  "String",
					  true,
					  VariableInfo.NESTED);
		VariableInfo info2 = new VariableInfo ("pagePrevUrl",
					  "String",
					  true,
					  VariableInfo.NESTED);
		VariableInfo info3 = new VariableInfo ("pageNextUrl",
					  "String",
					  true,
					  VariableInfo.NESTED);
		//用于给后代标签判断.
		VariableInfo info4 = new VariableInfo ("hasListPrev",
					  "String",
					  true,
					  VariableInfo.NESTED);
		VariableInfo info5 = new VariableInfo ("hasListNext",
					  "String",
					  true,
					  VariableInfo.NESTED);
		return new VariableInfo[] {info1,info2,info3,info4,info5};
	}
}
