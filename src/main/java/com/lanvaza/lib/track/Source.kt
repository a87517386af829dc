/*
 * Tags tracked data as business or technical by its origin.
 */
package com.lanvaza.lib.track

//数据来源，根据来源区分数据是业务数据还是技术数据
enum class Source {
    BUSINESS, TECH
}
