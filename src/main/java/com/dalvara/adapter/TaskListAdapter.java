/*
 * Two-line task row: the title, then the reward amount with a label and the yuan unit.
 */
package com.dalvara.adapter;

import com.dalvara.base.BaseListAdapter;
import com.dalvara.bean.TaskInfo;

public class TaskListAdapter extends BaseListAdapter<TaskInfo> {
    @Override
    protected String[] lines(TaskInfo task) {
        return new String[]{task.getTitle(), "奖励：" + task.getReward() + "元"};
    }
}
