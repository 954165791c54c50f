/*
 * Declares pageUrl and pageNum as String scripting variables inside the ListPageTag body, read
 * from the page attributes of the same names as each pass sets them.
 */
package com.solvitor.tag.pages;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *  Extra info for the <code>ListPageTag</code>
 */
public class ListPageExtraInfo extends TagExtraInfo
{
	public VariableInfo[] getVariableInfo(TagData data)
	{
		return new VariableInfo[] {
		new VariableInfo ("pageUrl",
						  "String",
					  true,
					  VariableInfo.NESTED)
		,new VariableInfo ("pageNum",
						  "String",
					  true,
					  VariableInfo.NESTED)

		};
	}
}
