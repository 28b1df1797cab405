package com.solsatia.krafttopia.domain.models.beans;

/**
 * A contributor as the contributors list reads it. Both lists come from the same check-contributors
 * endpoint, so an entry has the fields of ContributeShopBean.
 */
public class ContributorBean extends ContributeShopBean {
}
