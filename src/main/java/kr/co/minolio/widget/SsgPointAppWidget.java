/*
 * An app widget that adds nothing and inherits all its behavior from PointAppWidget.
 */
package kr.co.minolio.widget;

import com.minolio.feature.widget.point.PointAppWidget;

public class SsgPointAppWidget extends PointAppWidget {


}
