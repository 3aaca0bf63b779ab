/*
 * Builds a greenDAO session that owns one MaturityTestDao, set up from the master's config map
 * with its own identity scope.
 */
package com.wellero.dqxt.entity.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Written by hand in the form greenDAO generates (no generator in this build).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig maturityTestDaoConfig;

    private final MaturityTestDao maturityTestDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the shared config so this session's identity scope stays separate from that of
        // other sessions built from the same map.
        maturityTestDaoConfig = daoConfigMap.get(MaturityTestDao.class).clone();
        maturityTestDaoConfig.initIdentityScope(type);

        maturityTestDao = new MaturityTestDao(maturityTestDaoConfig, this);

        // Registering maps the entity class to its DAO, so the session's generic insert, load and
        // delete calls can find it.
        registerDao(MaturityTest.class, maturityTestDao);
    }
    
    /**
     * Empties the identity scope, so later loads read rows from the database instead of returning
     * cached objects.
     */
    public void clear() {
        maturityTestDaoConfig.clearIdentityScope();
    }

    public MaturityTestDao getMaturityTestDao() {
        return maturityTestDao;
    }

}
