/*
 * Tags tracked data as belonging to risk control or marketing.
 */
package com.lanvaza.lib.track

//数据归属，这个用来区分是风控数据还是营销数据
enum class Belong {
    RISK, MARKET
}
