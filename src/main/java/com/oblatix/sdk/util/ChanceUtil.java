/*
 * Decides pass or fail against a percentage by rolling a random value from 1 to 100 through
 * randomBelow.
 */
package com.oblatix.sdk.util;

import java.util.Random;

/**
 * @Description 概率工具类
 */
public final class ChanceUtil {

    /**
     * 随机概率计算
     *
     * @param percentage 百分比 1-100
     * @return true 概率范围内，false 未通过概率判定
     */
    public static boolean passesPercentageCheck(int percentage) {
        boolean passesVerification = false;
        int randomValue = 0;
        for(int i=0;i<10;i++) {
            randomValue = randomBelow(100)+1;
        }
        // A roll at or below the percentage passes. For 30, a roll of 30 passes and 31 fails, so
        // 100 always passes and 0 never does.
        passesVerification = randomValue <= percentage;
        if(passesVerification){
            new StringBuilder("目标百分比 ==>").append(percentage).append(" , 获得随机值(1-100) ==>").append(randomValue).append(" , 通过验证！");
        }else{
            new StringBuilder("目标百分比 ==>").append(percentage).append(" , 获得随机值(1-100) ==>").append(randomValue).append(" , 未通过验证！");
        }
        return passesVerification;
    }

    public static int randomBelow(int max) {
        // nextInt(9999) yields 0 to 9998 and the remainder keeps the result below max, e.g. 5123 %
        // 100 = 23. A max of 0 makes the remainder throw ArithmeticException.
        return new Random().nextInt(9999) % max;
    }

}
