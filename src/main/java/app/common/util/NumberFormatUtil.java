/*
 * Formats a number to at most two decimals in the default locale, rounding half up and without
 * grouping: 1.125 gives 1.13 and 1234.0 gives 1234.
 */
package app.common.util;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberFormatUtil {

	public static String formatDecimal(Double number){
		NumberFormat nf = NumberFormat.getInstance();
		// 四舍五入
        nf.setRoundingMode(RoundingMode.HALF_UP);
		// 不使用分组分隔符
		nf.setGroupingUsed(false);
		//设置数的小数部分所允许的最大位数
		nf.setMaximumFractionDigits(2);
		return nf.format(number);
	}

}
