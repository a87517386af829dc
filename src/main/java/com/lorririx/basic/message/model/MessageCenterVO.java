package com.lorririx.basic.message.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the message centre (message/list): the messages and how many there are in all.
 */
@Keep
public class MessageCenterVO {
    private List<MessageCenterItemVO> records;
    private Long totalCount;

    public List<MessageCenterItemVO> getRecords() {
        return records;
    }

    public void setRecords(List<MessageCenterItemVO> records) {
        this.records = records;
    }

    /** Number of messages of this type in all pages; null when the server sent none. */
    public Long totalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    /** One message: title, text and creation time in milliseconds. */
    @Keep
    public static class MessageCenterItemVO {
        private String title;
        private String itemContent;
        private Long createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }
}
