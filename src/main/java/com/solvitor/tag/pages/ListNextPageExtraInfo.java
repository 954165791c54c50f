/*
 * Declares pageNextUrl as a String scripting variable that is visible only inside the body of the
 * tag it describes.
 */
package com.solvitor.tag.pages;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *  Extra info for the <code>ListNextPageTag</code>
 */
public class ListNextPageExtraInfo extends TagExtraInfo
{
	public VariableInfo[] getVariableInfo(TagData data)
	{
		return new VariableInfo[] {
		new VariableInfo ("pageNextUrl",
						  "String",
					  true,
					  VariableInfo.NESTED)
		};
	}
}
