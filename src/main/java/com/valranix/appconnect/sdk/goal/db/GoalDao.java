/*
 * Runs each goal operation as a QueryRunnable on the database executor and delivers its result to
 * the callback. Each runnable pairs a query, which runs against the goal Room DAO, with
 * getOnFailedResult, which gives the value for a failed query. takeByConversionEvent does its
 * reads and deletes inside one task, so each goal it returns is already removed.
 */
package com.valranix.appconnect.sdk.goal.db;

import com.valranix.appconnect.sdk.db.AppConnectDaoProvider;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.DatabaseExecutorProvider;
import com.valranix.appconnect.sdk.db.GoalEntity;
import com.valranix.appconnect.sdk.db.QueryRunnable;
import com.valranix.appconnect.sdk.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the goal queries on the Goal DAO's executor.
 */
public final class GoalDao implements GoalDataDBI {

    /**
     * Passed into every QueryRunnable, which hands it back to query as handlers.
     */
    private final DaoProvider daoProvider;

    private final DatabaseExecutorProvider executorProvider;

    public GoalDao(final AppConnectDaoProvider daoProvider, final DatabaseExecutorProvider executorProvider) {
        this.daoProvider = daoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void insert(final GoalEntity entity, final Callback<Boolean> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<Boolean>(daoProvider, callback) {
            @Override
            protected Boolean query(final DaoProvider handlers) {
                handlers.getGoalRoomDao().insert(entity);
                // true only once Room's insert has returned without throwing.
                return true;
            }

            @Override
            protected Boolean getOnFailedResult() {
                // false is the failure counterpart to the true that query returns.
                return false;
            }
        });
    }

    @Override
    public void takeByConversionEvent(final String conversionEvent, final long now,
                                      final Callback<List<GoalEntity>> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<List<GoalEntity>>(daoProvider, callback) {
            @Override
            protected List<GoalEntity> query(final DaoProvider handlers) {
                // Expired rows are deleted first, so they can neither be returned now nor build up
                // in the table.
                handlers.getGoalRoomDao().deleteExpired(now);
                final List<GoalEntity> goals = handlers.getGoalRoomDao().getByConversionEvent(conversionEvent, now);
                // Each returned goal is deleted by id, so a later event with the same name does
                // not reach it again.
                for (GoalEntity goal : goals) {
                    handlers.getGoalRoomDao().deleteById(goal.id);
                }
                return goals;
            }

            @Override
            protected List<GoalEntity> getOnFailedResult() {
                // An empty list for a failed query means no GOAL_ACHIEVED is collected.
                return new ArrayList<>();
            }
        });
    }

    @Override
    public void getConversionEvents(final long now, final Callback<List<String>> callback) {
        executorProvider.getExecutor().submitTask(new QueryRunnable<List<String>>(daoProvider, callback) {
            @Override
            protected List<String> query(final DaoProvider handlers) {
                // The Room query takes the current time to decide which goals are still waiting.
                return handlers.getGoalRoomDao().getConversionEvents(now);
            }

            @Override
            protected List<String> getOnFailedResult() {
                return new ArrayList<>();
            }
        });
    }
}
