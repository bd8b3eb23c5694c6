package com.edu.card.model.dto.attendance;

import lombok.Data;

/** Stand-in for the campus-card system (com.edu.card), written from its callers in this project. */
@Data
public class CardApplyInfoDto {
    private Long applyUserId;
    private Long schoolId;
    private String applyDate;
    private String reason;
}
