/*
 * Orders SkillTree objects by the number from getNo, smallest first.
 */
package com.dravanix.skilltree.Tools;

import com.dravanix.skilltree.SkillTools.SkillTree;

import java.util.Comparator;

/**
 * 스킬트리 오름차순
 */

public class AscendingSkillTree implements Comparator<SkillTree> {
    @Override
    public int compare(SkillTree first, SkillTree next) {
        // Uses compareTo rather than subtraction, so large values cannot overflow; 3 against 7
        // gives a negative result, putting 3 first.
        return Integer.valueOf(first.getNo()).compareTo(next.getNo());
    }
}
