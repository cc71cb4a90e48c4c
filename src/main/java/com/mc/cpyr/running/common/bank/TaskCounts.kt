package com.mc.cpyr.running.common.bank

import app.activity.ActivityConfig
import app.activity.TaskRewards
import app.cache.entries.model.Metrics

// AppConfig's names for the coin record's per-task counts (TaskRewards) and the tasks' configs
// (ActivityConfig), by GoldType letter: E chat, F ggl, G golden egg, H bubble, I open pack, J step
// reward, K daily login, L daily video, M bonus, N extra bag, O lucky star, P turntable, Q turntable
// extra, R video, S news, T wallpaper, U the day's amount, V watch, W daily, X new user.

internal var TaskRewards.countE: Int? get() = chat; set(value) { chat = value }
internal var TaskRewards.countF: Int? get() = ggl; set(value) { ggl = value }
internal var TaskRewards.countG: Int? get() = goldenEgg; set(value) { goldenEgg = value }
internal var TaskRewards.countH: Int? get() = bubble; set(value) { bubble = value }
internal var TaskRewards.countI: Int? get() = openPack; set(value) { openPack = value }
internal var TaskRewards.countJ: Int? get() = stepReward; set(value) { stepReward = value }
internal var TaskRewards.countK: Int? get() = loginDaily; set(value) { loginDaily = value }
internal var TaskRewards.countL: Int? get() = videoDaily?.toIntOrNull(); set(value) { videoDaily = value?.toString() }
internal var TaskRewards.countM: Int? get() = bonus; set(value) { bonus = value }
internal var TaskRewards.countN: Int? get() = extraBag; set(value) { extraBag = value }
internal var TaskRewards.countO: Int? get() = luckyStar; set(value) { luckyStar = value }
internal var TaskRewards.countP: Int? get() = turntable; set(value) { turntable = value }
internal var TaskRewards.countQ: Int? get() = turntableExtra; set(value) { turntableExtra = value }
internal var TaskRewards.countR: Int? get() = video; set(value) { video = value }
internal var TaskRewards.countS: Int? get() = news; set(value) { news = value }
internal var TaskRewards.countT: Int? get() = wallpaper; set(value) { wallpaper = value }
internal var TaskRewards.countU: Int? get() = amountDay?.toIntOrNull(); set(value) { amountDay = value?.toString() }
internal var TaskRewards.countV: Int? get() = watch; set(value) { watch = value }
internal var TaskRewards.countW: Int? get() = daily; set(value) { daily = value }
internal val TaskRewards.countX: Int? get() = isNew?.toIntOrNull()

internal val ActivityConfig.videoPack: Metrics? get() = getVideoPack()
internal val ActivityConfig.videoTask: Metrics? get() = getVideoTask()
internal val ActivityConfig.metricsK: Metrics? get() = getLoginDaily()
internal val ActivityConfig.metricsL: Metrics? get() = getWelfare()
internal val ActivityConfig.metricsM: Metrics? get() = getAnswer()
internal val ActivityConfig.metricsN: Metrics? get() = getExtraBag()
internal val ActivityConfig.metricsO: Metrics? get() = getLuckyStar()
internal val ActivityConfig.metricsP: Metrics? get() = getTurntable()
internal val ActivityConfig.metricsQ: Metrics? get() = getTurntableExtra()
internal val ActivityConfig.metricsR: Metrics? get() = getVideoExtra()
internal val ActivityConfig.metricsS: Metrics? get() = getNews()
internal val ActivityConfig.metricsT: Metrics? get() = getWallpaper()
