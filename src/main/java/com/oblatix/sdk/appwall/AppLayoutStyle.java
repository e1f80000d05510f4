/*
 * Layout variants an app-wall item can name; every item built in this package uses single.
 */
package com.oblatix.sdk.appwall;

public enum AppLayoutStyle {
	single, portrait_2_columns, landscape_2_rows;
}
