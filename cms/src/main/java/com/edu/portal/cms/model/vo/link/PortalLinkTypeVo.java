/*
 * Portal-side link-type view object that inherits every field from LinkTypeVo unchanged.
 */
package com.edu.portal.cms.model.vo.link;

import com.edu.cms.base.model.vo.link.LinkTypeVo;

import lombok.Data;

@Data
public class PortalLinkTypeVo extends LinkTypeVo {
}
