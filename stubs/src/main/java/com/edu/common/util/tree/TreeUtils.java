package com.edu.common.util.tree;

import com.edu.common.base.vo.BaseTree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Component
public class TreeUtils {

    /** Nests each node under the node whose id is its parentId; nodes without one are roots. */
    public List<BaseTree> zTreetoTreeList(List<BaseTree> nodes) {
        Map<Long, BaseTree> byId = new LinkedHashMap<>();
        nodes.forEach(node -> byId.put(node.getId(), node));
        List<BaseTree> roots = new ArrayList<>();
        for (BaseTree node : nodes) {
            BaseTree parent = node.getParentId() == null ? null : byId.get(node.getParentId());
            if (parent == null) {
                roots.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return roots;
    }
}
