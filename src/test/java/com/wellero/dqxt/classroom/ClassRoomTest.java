package com.wellero.dqxt.classroom;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.home.broadcast.ClassRoomActivity;
import com.wellero.dqxt.ui.controller.home.broadcast.ClassRoomDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassRoomTest extends AppTestCase {

    /** A pager page (a DqxtListview); both pages are added in order. */
    private static View page(ClassRoomActivity rooms, int index) {
        return ((ViewPager) rooms.findViewById(R.id.viewpager_classroom)).getChildAt(index);
    }

    @Test
    public void theRoomsGoingOnAndNotStartedAreListedApart() {
        login("zhangsan", "123456");
        ClassRoomActivity rooms = launch(ClassRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassRoomActivity.class));
        waitFor(() -> text(page(rooms, 0)).contains("安全生产直播课"));
        String going = text(page(rooms, 0));
        assertTrue(going, going.contains("安全生产直播课\n2020-01-01 09:00\n"));
        assertFalse(going.contains("开始"));
        // a room going on opens its classroom page
        tap(page(rooms, 0), "安全生产直播课");
        assertTrue(nextStarted(ClassRoomDetailActivity.class).getStringExtra("classroomurl").startsWith("http"));
        // the rooms not started are asked for when their page is first shown
        click(rooms, R.id.tv_classroom_without);
        waitFor(() -> text(page(rooms, 1)).contains("新员工入职直播"));
        String waiting = text(page(rooms, 1));
        assertTrue(waiting, waiting.contains("2099-01-01 09:00开始\n新员工入职直播\n2099-01-01 09:00\n"));
        // a room that has ended is on neither page
        assertFalse(text(page(rooms, 0)).contains("质量管理回顾") || text(page(rooms, 1)).contains("质量管理回顾"));
    }
}
