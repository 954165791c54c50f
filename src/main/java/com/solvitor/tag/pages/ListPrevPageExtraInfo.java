/*
 * Declares pagePrevUrl as a String scripting variable that is visible only inside the body of the
 * tag it describes.
 */
package com.solvitor.tag.pages;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *  Extra info for the <code>ListPrevPageTag</code>
 */
public class ListPrevPageExtraInfo extends TagExtraInfo
{
	public VariableInfo[] getVariableInfo(TagData data)
	{
		return new VariableInfo[] {
		new VariableInfo ("pagePrevUrl",
						  "String",
					  true,
					  VariableInfo.NESTED)
		};
	}
}
